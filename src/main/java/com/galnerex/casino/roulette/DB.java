/*
 * Defines the names and create-table SQL for the app's local relational database. Each table has a
 * nested COLUMN class that inherits the shared columns from COMMONCOLUMN, so callers write
 * TABLE.COLUMN._ID alongside table-specific names, plus a SQL_TABLE_CREATE string built from those
 * constants. Every table keys on an autoincrement integer _id. Child rows point at their parents
 * through integer id columns declared not null: roulette_table to casino, roulette_table_game to
 * roulette_table, and roulette_table_number to roulette_table_game.
 */
package com.galnerex.casino.roulette;

public final class DB {
    public DB() {}

    /**
     * Changing this name makes the app open a different database file.
     */
    public static final String DATABASE_NAME = "roulette.db";

    /**
     * Static fields are inherited, so every nested COLUMN class below can reach these shared names
     * through its own class name.
     */
    public static class COMMONCOLUMN {
        public static final String _ID = "_id";
        public static final String INPUT_DATE = "input_date";
        /**
         * Not every table creates every shared column: roulette_table_game, roulette_table_number
         * and member have no setting column, and roulette_table_game has no input_date column, so
         * queries against those tables must not name them.
         */
        public static final String SETTING = "setting";
        /**
         * send_result and result_update_date are created as nullable text in every table below.
         */
        public static final String SEND_RESULT = "send_result";
        public static final String RESULT_UPDATE_DATE = "result_update_date";
    }

    /**
     * Adds zero1 to zero3 and member_number_id to the shared columns; it defines names only, with
     * no table name or create statement of its own.
     */
    public static class COMMON_PREDICT extends COMMONCOLUMN {
        public static final String ZERO1 = "zero1";
        public static final String ZERO2 = "zero2";
        public static final String ZERO3 = "zero3";
        public static final String MEMBER_NUMBER_ID = "member_number_id";
    }

    public static final class CASINO {
        public static class COLUMN extends COMMONCOLUMN {
            public static final String NAME = "name";
            public static final String CASINO_NAME = "casino_name";
            public static final String CODE = "code";
            /**
             * location_id is created integer not null, so every casino insert must supply it.
             */
            public static final String LOCATION_ID = "location_id";
        }

        public static final String TABLE_NAME = "casino";

        /**
         * The extra spaces inside the concatenated pieces are only whitespace to SQLite and do not
         * change the schema. input_date is the other required column here.
         */
        public static final String SQL_TABLE_CREATE = "create table "
                + TABLE_NAME
                + " (" + COLUMN._ID + " integer primary key autoincrement, "
                + COLUMN.NAME + " text null, "
                + COLUMN.CODE + " text null, "
                + COLUMN.INPUT_DATE + " text not null, "
                + COLUMN.LOCATION_ID + " integer not null, "
                + "  " + COLUMN.SETTING + " text null, "
                + COLUMN.SEND_RESULT + " text null, "
                + COLUMN.RESULT_UPDATE_DATE + " text null"
                + ");";
    }

    public static final class ROULETTE_TABLE {
        public static class COLUMN extends COMMONCOLUMN {
            public static final String NAME = "name";
            public static final String TABLE_NAME = "table_name";
            public static final String TYPE = "type";
            /**
             * count_zero is declared text, so a number written to it is stored as text and sorts
             * by characters, for example "10" before "9".
             */
            public static final String COUNT_ZERO = "count_zero";
            /**
             * casino_id holds a casino _id and must be present. No foreign key constraint is
             * declared, so SQLite does not check that the casino row exists.
             */
            public static final String CASINO_ID = "casino_id";
        }

        public static final String TABLE_NAME = "roulette_table";

        /**
         * As in the casino table, input_date is not null, so inserts without it fail.
         */
        public static final String SQL_TABLE_CREATE = "create table "
                + TABLE_NAME
                + " (" + COLUMN._ID + " integer primary key autoincrement, "
                + COLUMN.NAME + " text null, "
                + COLUMN.TYPE + " text null, "
                + COLUMN.COUNT_ZERO + " text null, "
                + "   " + COLUMN.SETTING + " text null, "
                + COLUMN.INPUT_DATE + " text not null, "
                + COLUMN.CASINO_ID + " integer not null, "
                + COLUMN.SEND_RESULT + " text null, "
                + COLUMN.RESULT_UPDATE_DATE + " text null"
                + ");";
    }
    public static final class ROULETTE_TABLE_GAME {
        public static class COLUMN extends COMMONCOLUMN {
            /**
             * Besides roulette_table_id, start_time is the only required column; every count
             * column is a nullable integer.
             */
            public static final String START_TIME = "start_time";
            public static final String HIGH_COUNT = "high_count";
            public static final String LOW_COUNT = "low_count";
            public static final String ODD_COUNT = "odd_count";
            public static final String EVEN_COUNT = "even_count";
            public static final String RED_COUNT = "red_count";
            public static final String BLACK_COUNT = "black_count";
            public static final String FIRST_COUNT = "first_count";
            public static final String SECOND_COUNT = "second_count";
            public static final String THIRD_COUNT = "third_count";
            public static final String COLUMN1_COUNT = "column1_count";
            public static final String COLUMN2_COUNT = "column2_count";
            public static final String COLUMN3_COUNT = "column3_count";
            public static final String ROULETTE_TABLE_ID = "roulette_table_id";
        }

        public static final String TABLE_NAME = "roulette_table_game";

        // the third column count is created as "column3", not COLUMN3_COUNT
        public static final String SQL_TABLE_CREATE = "create table "
                + TABLE_NAME
                + " (" + COLUMN._ID + " integer primary key autoincrement, "
                + COLUMN.START_TIME + " text not null, "
                + COLUMN.HIGH_COUNT + " integer null, "
                + COLUMN.LOW_COUNT + " integer null, "
                + " " + COLUMN.ODD_COUNT + " integer null, "
                + COLUMN.EVEN_COUNT + " integer null, "
                + COLUMN.RED_COUNT + " integer null, "
                + COLUMN.BLACK_COUNT + " integer null, "
                + COLUMN.FIRST_COUNT + " integer null, "
                + COLUMN.SECOND_COUNT + " integer null, "
                + " " + COLUMN.THIRD_COUNT + " integer null, "
                + COLUMN.COLUMN1_COUNT + " integer null, "
                + COLUMN.COLUMN2_COUNT + " integer null, "
                + "column3" + " integer null, "
                + " " + COLUMN.ROULETTE_TABLE_ID + " integer not null, "
                + COLUMN.SEND_RESULT + " text null, "
                + COLUMN.RESULT_UPDATE_DATE + " text null"
                + ");";
    }
    public static final class ROULETTE_TABLE_NUMBER {
        public static class COLUMN extends COMMONCOLUMN {
            /**
             * value is declared text, so each rolled number is stored as a string rather than as
             * an integer.
             */
            public static final String VALUE = "value";
            public static final String HIGH = "high";
            public static final String LOW = "low";
            public static final String FIRST = "first";
            public static final String SECOND = "second";
            public static final String THIRD = "third";
            public static final String RED = "red";
            public static final String BLACK = "black";
            public static final String ODD = "odd";
            public static final String EVEN = "even";
            public static final String COLUMN1 = "column1";
            public static final String COLUMN2 = "column2";
            public static final String COLUMN3 = "column3";
            /**
             * member_id is nullable, unlike table_game_id, so a number row may exist without a
             * member.
             */
            public static final String MEMBER_ID = "member_id";
            /**
             * table_game_id holds the roulette_table_game _id each number belongs to and must be
             * present on insert.
             */
            public static final String TABLE_GAME_ID = "table_game_id";
        }

        public static final String TABLE_NAME = "roulette_table_number";

        public static final String SQL_TABLE_CREATE = "create table "
                + TABLE_NAME
                + " (" + COLUMN._ID + " integer primary key autoincrement, "
                + COLUMN.VALUE + " text null, "
                + " " + COLUMN.HIGH + " integer null, "
                + COLUMN.LOW + " integer null, "
                + COLUMN.FIRST + " integer null, "
                + COLUMN.SECOND + " integer null, "
                + COLUMN.THIRD + " integer null, "
                + " " + COLUMN.RED + " integer null, "
                + COLUMN.BLACK + " integer null, "
                + COLUMN.ODD + " integer null, "
                + COLUMN.EVEN + " integer null, "
                + " " + COLUMN.COLUMN1 + " integer null, "
                + COLUMN.COLUMN2 + " integer null, "
                + COLUMN.COLUMN3 + " integer null, "
                + COLUMN.MEMBER_ID + " integer null, "
                + "  " + COLUMN.INPUT_DATE + " text not null, "
                + COLUMN.TABLE_GAME_ID + " integer not null, "
                + COLUMN.SEND_RESULT + " text null, "
                + COLUMN.RESULT_UPDATE_DATE + " text null"
                + ");";
    }
    public static final class MEMBER {
        public static class COLUMN extends COMMONCOLUMN {
            public static final String EMAIL = "email";
            public static final String PASSWORD = "password";
            public static final String NAME = "name";
            public static final String MOBILE_NO = "mobile_no";
        }

        public static final String TABLE_NAME = "member";

        /**
         * Only input_date is required; email, name and mobile_no may all be null, and no unique
         * constraint is declared on email.
         */
        public static final String SQL_TABLE_CREATE = "create table "
                + TABLE_NAME
                + " (" + COLUMN._ID + " integer primary key autoincrement, "
                + COLUMN.EMAIL + " text null, "
                + COLUMN.PASSWORD + " text null, "
                + COLUMN.NAME + " text null, "
                + "  " + COLUMN.INPUT_DATE + " text not null, "
                + COLUMN.MOBILE_NO + " text null, "
                + COLUMN.SEND_RESULT + " text null, "
                + COLUMN.RESULT_UPDATE_DATE + " text null"
                + ");";
    }
}

package com.valtario.component;

/**
 * 각각의 프로젝트에서 overwrite 해서 사용되어질 설정값
 * 
 *
 */
public class StaticClass {

	/**
	 * These are plain mutable statics. Each project assigns them before use, and they keep their
	 * initial values otherwise.
	 */
	public static String CTX_ROOT = "";
	public static String CTX_PATH = "";

	// 업로딩 시 저장되어질 경로
	public static String UPLOAD_FOLDER = "";

	// 사진 저장 경로
	public static String PHOTO_FOLDER = "";

	// AES256 암복호화에 사용되어질 key 정보
	public static String AES256_KEY = "";
	
	// iOS 각 푸시인증서 구분
	// 푸시인증서 변경시 이쪽 값도 변경
	public static boolean IOS_PUSH_PRODUCTION; // false:개발용, true:운영용
	
	// iOS 푸시용 실제 키스토어 위치
	public static String IOS_KEYSTORE_PATH = "";
	// iOS 푸시용 실제 키스토어 패스워드
	public static String IOS_KEYSTORE_PASSWORD = "";

	// 구글 fcm 전송을 위해 필요한 서버키 값
	public static String GOOGLE_FCM_SERVER_KEY = "";
	
	// 세션 등록 시 이 키 값으로 세션 등록
	public static String LOGIN_OBJECT_NAME = "loginObject";
	
	// 메일 전송 시 사용할 from:email 객체
	public static String FROM_EMAIL = "";
	
	// sms api key
	public static String SMS_CLIENT_ID = "";
	public static String SMS_CLIENT_KEY = "";
	public static String SMS_SEND_PHONE = "";
	public static String SMS_SEND_NAME = "";
	public static String SMS_API_VERSION = "";
	
	/**
	 * These are the JSON key names used in ComponentPojo responses. Changing them renames those
	 * response fields.
	 */
	public final static String RESULT_CODE = "resultCode";
	public final static String RESULT_MESSAGE = "resultMessage";
	
}

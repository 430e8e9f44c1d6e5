#!/bin/bash
# Unpacks the AARs copied to target/aars, puts their classes into target/classes, and compiles all
# resources with Debian aapt into target/resources.ap_ plus R.java for every package (the app's two).
set -e
cd "$(dirname "$0")"
S=(); P=(com.galnerex.casino)
mkdir -p target/classes target/generated-sources/r src/main/assets
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    [ "$p" = androidx.cardview ] || P+=("$p")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -J target/generated-sources/r -F target/resources.ap_

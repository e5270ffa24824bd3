#!/usr/bin/env bash
# The Android steps of the build (Maven runs this in generate-sources): the unpacked AARs' classes join
# target/classes, Debian's aapt makes R for the app and each library and the resource APK, and the
# files Robolectric and the stand-in server read (test config, hosts file, TLS keystore) are written.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target aar=$PWD/target/aar
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/assets"
res=() pkgs=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  case $d in */monitor-*) unzip -qo "$d/classes.jar" -d "$t/test-classes"; continue;; esac
  if [ -f "$d/classes.jar" ] && [ ! -e "$d/.unzipped" ]; then
    unzip -qo "$d/classes.jar" -d "$t/classes" && touch "$d/.unzipped"
  fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name=|<item type="id" name=|g' || true
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/lmsmobileapp.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/lmsmobileapp.ap_
android_merged_assets=$t/assets
android_custom_package=com.example.lmsmobileapp
PROPS
printf '127.0.0.1 lms-portal.example lms.example portal.example localhost\n' > "$t/hosts"
[ -f "$t/lms-tls.p12" ] || keytool -genkeypair -alias lms -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=lms-portal.example -ext SAN=dns:lms-portal.example,dns:lms.example,dns:portal.example,dns:localhost \
  -keystore "$t/lms-tls.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1

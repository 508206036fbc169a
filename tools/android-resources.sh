#!/usr/bin/env bash
# Builds R classes (app and libraries) and the resource APK that Robolectric loads, with Debian's aapt.
# Called by Maven (generate-sources) after the AAR dependencies are copied to target/aar-files:
# each AAR is unpacked under target/aars, and its classes.jar (and libs/*.jar) into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
mkdir -p target/aars target/classes
for f in target/aar-files/*.aar; do
  dir=target/aars/$(basename "$f" .aar)
  if [ "$dir" -nt "$f" ]; then continue; fi
  rm -rf "$dir" && unzip -q -o "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
  done
done
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=""
for aar in target/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ] && [ -n "$pkg" ]; then packages="${packages:+$packages:}$pkg"; fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.beltarex.dradavio
PROPS

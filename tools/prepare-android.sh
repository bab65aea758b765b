#!/usr/bin/env bash
# Unpack AARs copied by maven-dependency-plugin, put their classes on the class path,
# run Debian's aapt over app res + AAR res, write R.java files and Robolectric's test_config.properties.
set -euo pipefail
BASE=$1
TARGET=$2
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
# framework resources for aapt -I: Debian's (API 29)
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

res_args=()
for scope in main test; do
  dest=$TARGET/classes
  [ "$scope" = test ] && dest=$TARGET/test-classes
  for aar in "$TARGET"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$AARS/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
    # the support library's resources repeat androidx.core's in older formats: its classes only
    if [ "$scope" = main ] && [ "${name#support-}" = "$name" ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    fi
  done
done

# AAPT2-only syntax (<id>, <macro>, duplicate styleable attrs) rewritten for AAPT1
python3 "$BASE/tools/fix-aar-res.py" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')

aapt package -f -m \
  --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"

# R classes of the library packages, each holding the symbols of its own R.txt (what AGP does)
app_pkg=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
app_r=$GEN/$(echo "$app_pkg" | tr . /)/R.java
python3 "$BASE/tools/gen-lib-r.py" "$app_r" "$GEN" "$TARGET"/aars/*
# the app's own R is the committed src/main/java/.../R.java, whose ids res/values/public.xml pins
mv "$app_r" "$TARGET/aapt-R.java"

# Robolectric reads this from the test class path (what AGP writes for includeAndroidResources)
mkdir -p "$TARGET/test-classes/com/android/tools"
pkg=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$pkg
PROPS

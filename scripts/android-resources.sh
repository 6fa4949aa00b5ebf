#!/usr/bin/env bash
# Puts each AAR's classes on the class paths, compiles the app's and the AARs' resources with
# Debian's aapt (v1) into R sources and the resource apk, and tells Robolectric where they are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r" "$T/generated-sources/r-libs"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r" "$T/generated-sources/r-libs"
args=()
pkgs=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  case $n in
    monitor-*|espresso-idling-resource-*) cls=$T/test-classes ;;
    *) cls=$T/classes ;;
  esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$cls" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # Only libraries whose own code reads their R get one; androidx.cardview keeps its given R.
  if [ "$pkg" != androidx.cardview ] && [ -f "$d/classes.jar" ] \
     && [ "$(unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${args[@]}" \
  -I "$FRAMEWORK" --custom-package com.drasalio.bethlehem --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }
# The libraries' R classes go to javac alone: Kotlin reads only the app's.
mv "$T/generated-sources/r"/androidx "$T/generated-sources/r"/com "$T/generated-sources/r-libs"/
mkdir -p "$T/generated-sources/r/com/drasalio"
mv "$T/generated-sources/r-libs/com/drasalio/bethlehem" "$T/generated-sources/r/com/drasalio/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.drasalio.bethlehem
PROPS

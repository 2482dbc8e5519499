#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. copies src/main/java, less the files in scripts/kept-out.txt, to target/src/main/java;
#  2. unpacks each AAR's classes into target/classes (target/test-classes for test-only AARs);
#  3. links src/main/res with the AARs' res into the resource APK with Debian's aapt 1,
#     writes the library R classes and points Robolectric at the APK;
#  4. builds the replacement JNI libraries from stubs/native into target/native.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
java_home=${2:-${JAVA_HOME:-}}
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources less the kept-out list
rm -rf "$target/src"
mkdir -p "$target/src/main"
cp -r "$base/src/main/java" "$target/src/main/java"
while read -r f; do
  case "$f" in ''|'#'*) continue;; esac
  rm -f "$target/src/main/java/$f"
done < "$base/scripts/kept-out.txt"

# 2. AAR classes and res
work=$target/aar/unpacked
rm -rf "$work"
mkdir -p "$work" "$target/classes" "$target/test-classes"
res_args=()
packages=()
for scope in main test; do
  dir=$target/aar/$scope
  [ -d "$dir" ] || continue
  if [ "$scope" = main ]; then out=$target/classes; else out=$target/test-classes; fi
  for aar in "$dir"/*.aar; do
    [ "$scope" = test ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$work/$name
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
    for jar in "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"; done
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 can't read <id name=".."/>, nor a format on a redeclared android: attr
      find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#(<attr)\s+format="[^"]*"([^>]*name="android:[^"]+")#\1\2#g'
      res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done || true

# 3. resources: app res first, library res as overlays
gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -e androidx.recyclerview -e androidx.lifecycle.runtime -e cn.elnenia.bluetoothtool | sort -u | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" -m -J "$gen" -F "$target/resources.ap_"
# the first commit's own R classes stand for these three packages
rm -rf "$gen/cn/elnenia/bluetoothtool" "$gen/androidx/recyclerview" "$gen/androidx/lifecycle/runtime"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF

# 4. replacement JNI libraries
mkdir -p "$target/native"
for c in "$base"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  lib=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o "$target/native/lib$lib.so" "$c"
done || true

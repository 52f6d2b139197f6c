#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes -> class path, res/ -> aapt), then compiles
# src/main/res with every AAR's res/ into the app's R, an R for each library package and target/app.ap_,
# which Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/generated-sources/r"

unpack() { # $1 aar, $2 class output folder (a marker there tells that it holds this AAR's classes)
  local aar=$1 out=$2 dir=${1%.aar} mark=$2/.aars/$(basename "$1")
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    mkdir -p "$out/.aars"; touch "$mark"
  fi
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do unpack "$a" "$T/test-classes"; done

# Debian's aapt (v1) can't read three aapt2-isms of the AARs' res/: rewrite a copy.
pkgs=() ; resargs=()
for d in "$T"/aars/main/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  [ -n "$p" ] && pkgs+=("$p")
  r=$T/aar-res/$n
  if [ ! -d "$r" ] || [ "$d" -nt "$r" ]; then
    rm -rf "$r"; cp -r "$d/res" "$r"
    find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
    find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  fi
  resargs+=(-S "$r")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.dalrodex.zmrapp' | sort -u | paste -sd:)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrodex.zmrapp
P

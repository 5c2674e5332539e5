#!/usr/bin/env bash
# Puts the AARs' classes on the class path (target/classes, target/test-classes) and runs the one aapt call
# that builds the app's resource table with the libraries' resources and writes their R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

extract() { # scope: main or test
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    # The test folder holds every AAR of the test scope; the main ones are already in main.
    [ "$1" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    d="$X/$1/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d/classes"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$d/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    # aapt v1 rejects two forms that today's AARs use.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g'
    fi
  done
}
extract main
extract test

rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/classes" "$T/test-classes"
for d in "$X"/main/*/classes; do cp -a "$d/." "$T/classes/"; done
for d in "$X"/test/*/classes; do [ -d "$d" ] && cp -a "$d/." "$T/test-classes/"; done
rm -rf "$T/classes/META-INF/"*.kotlin_module.bak 2>/dev/null || true

res_args=(-S "${APP_RES:-src/main/res}")
pkgs=()
for d in "$X"/main/*; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.obdavo' | paste -sd: -)
R=$T/generated-sources/r
rm -rf "$R" && mkdir -p "$R"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$R" -F "$T/resources.ap_"
# The app's own R.java is the committed one (its ids are pinned by res/values/public.xml).
rm -f "$R/com/obdavo/R.java"

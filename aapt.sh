#!/bin/bash
# Compile Android resources with aapt v1 and put AAR classes on the class paths.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets"
# 0. unzip the AARs that maven-dependency-plugin copied into target/aar/{main,test}
for kind in main test; do
  for f in "$T"/aar/$kind/*.aar; do
    [ -f "$f" ] || continue
    d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  done
done
# 0b. aapt2-only syntax that aapt v1 rejects, in library values: <id name=".."/> and a format on android: attrs
find "$T"/aar/main/*/res -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r perl -pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
# 0c. aapt v1 rejects forward references "@id/x" to ids declared later in the same file: make them "@+id/x"
find "$T"/aar/main/*/res -name '*.xml' ! -path '*/values*' -print0 2>/dev/null | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
# 1. classes.jar (+ libs/*.jar) of each AAR: main ones into target/classes, test ones into target/test-classes
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for d in "$T"/aar/$kind/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
done
# 2. resources: app first, then each library (first match wins in aapt v1)
SARGS=(); PKGS=()
for d in "$T"/aar/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && SARGS+=(-S "${d}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
AARGS=(); [ -d "$BASE/src/main/assets" ] && AARGS+=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${SARGS[@]}" "${AARGS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
# 3. Robolectric binary-resources config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.mm.document.scanner.pdf.generator
PROPS

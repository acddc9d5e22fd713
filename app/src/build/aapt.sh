#!/bin/sh
# Compiles the app's resources together with every AAR's resources (unpacked from android-libs'
# jar into $3) with Debian's aapt, writing R.java for the app package and for each library package
# listed in $3/packages.txt into $4, and the compiled resources (resources.arsc, binary XML,
# AndroidManifest.xml) into the APK-like zip $5, which Robolectric loads (android_resource_apk),
# with the app's assets (optional 6th argument, packed with -A).
# usage: aapt.sh <AndroidManifest.xml> <app res dir> <aar-res dir> <R.java out dir> <resources.ap_> [assets dir]
set -eu
MANIFEST=$1; APP_RES=$2; AAR_RES=$3; GEN=$4; OUT=$5; ASSETS=${6:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$OUT")"
# the app's res comes first: it overrides library resources of the same name
set -- -S "$APP_RES"
for r in "$AAR_RES"/*/res; do [ -d "$r" ] && set -- "$@" -S "$r"; done
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then set -- "$@" -A "$ASSETS"; fi
EXTRA=$(sort -u "$AAR_RES/packages.txt" | grep -v '^$' | paste -s -d: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$OUT" \
  --extra-packages "$EXTRA" "$@"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$OUT") bytes in $OUT"

#!/bin/sh
# Unpacks every AAR in $1 (put there by dependency:copy-dependencies):
#  - classes.jar and libs/*.jar are expanded into $2 (this module's target/classes, so they end up in its jar)
#  - res/ of every AAR that has resources is copied to $3/<aar-name>/res, and the AAR's package
#    (from its AndroidManifest.xml) is appended to $3/packages.txt, for aapt in the app module.
#  - resources that need an Android newer than API 29 (what Debian's aapt/framework-res know) are
#    removed or rewritten, see the end of this file.
set -eu
AARS=$1; CLASSES=$2; RES=$3
# unzip (Debian package unzip) is much faster than starting the JDK's jar tool ~100 times
if command -v unzip >/dev/null; then
  x() { unzip -q -o "$1" -d "$2"; }
else
  JAR="${JAVA_HOME:-/usr}/bin/jar"; [ -x "$JAR" ] || JAR=jar
  x() { (cd "$2" && "$JAR" xf "$1"); }
fi
rm -rf "$RES"; mkdir -p "$CLASSES" "$RES"
: > "$RES/packages.txt"
DONE=""
# the old support library (material-calendarview's support-v4 25.3.1, not jetified here) repeats
# classes that androidx.core still ships (android.support.v4.os.ResultReceiver, IResultReceiver,
# INotificationSideChannel): unpack support-*.aar first so that androidx.core's copies win
for aar in "$AARS"/support-*.aar "$AARS"/*.aar; do
  [ -f "$aar" ] || continue
  case " $DONE " in *" $aar "*) continue;; esac
  DONE="$DONE $aar"
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  x "$aar" "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    x "$j" "$CLASSES"
  done
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -n 1)" ]; then
    mkdir -p "$RES/$name"
    cp -R "$dir/res" "$RES/$name/res"
    # an AAR whose R.txt is empty has no R class of its own to generate
    if [ -s "$dir/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$RES/packages.txt"
    fi
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
# Debian's aapt 10 (aapt1) with framework-res API 29 can't read everything that aapt2-era AARs hold:
#  0. <macro name="m">?attr/x</macro> (material >= 1.8) is aapt2-only: replace every @macro/m by
#     its value in that AAR's XML files and drop the definitions;
#  1. resource folders qualified -v30 and up (values-v31, color-v31, ...) use API 30+ attributes:
#     drop them;
#  2. <id name="x"/> (aapt2 syntax) -> <item type="id" name="x"/>;
#  3. a format on an android: attribute inside a styleable (constraintlayout 2.1) is "already
#     defined" for aapt1: drop the format;
#  4. aapt1 allows no fraction in <dimen> (material 1.6: <dimen name="x">30%</dimen>): write it
#     as <item type="dimen" format="fraction">;
#  5. aapt1 can't resolve a reference to an id declared further down the same layout
#     (material 1.6 does this): make every "@id/x" attribute in a non-values file "@+id/x";
#  6. androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in the ColorStateListItem
#     styleable and reads R.styleable.ColorStateListItem_android_lStar: declare a plain attribute
#     named android_lStar instead, so that field still exists (same index), and drop any
#     android:lStar="..." in color state lists.
for v in "$RES"/*/res/values/values.xml; do
  grep -q '<macro ' "$v" || continue
  sed -n 's%^ *<macro name="\([^"]*\)">\([^<&|]*\)</macro> *$%s|@macro/\1\\b|\2|g%p' "$v" > "$RES/macros.sed"
  sed -i '/<macro name=/d' "$v"
  grep -rl --include='*.xml' '@macro/' "$(dirname "$(dirname "$v")")" | xargs -r sed -i -f "$RES/macros.sed"
  rm -f "$RES/macros.sed"
done
find "$RES" -type d -regex '.*/[a-z]+-\(.*-\)?v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -prune -exec rm -rf {} +
find "$RES" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
find "$RES" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
find "$RES" -name '*.xml' -exec grep -l 'android:lStar' {} + 2>/dev/null | while read -r f; do
  sed -i -e 's|<attr name="android:lStar"[ ]*/>|<attr format="float" name="android_lStar"/>|' \
         -e 's| android:lStar="[^"]*"||g' "$f"
done
echo "unpack-aars: $(ls "$AARS"/*.aar | wc -l) AARs, $(ls -d "$RES"/*/res | wc -l) with resources, $(wc -l < "$RES/packages.txt") R packages"

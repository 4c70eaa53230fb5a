#!/bin/bash
# Unpack AARs, merge their classes into target/classes, and run Debian's aapt (Android 10) against
# Debian's framework-res.apk (API 29, package android-framework-res): the resource APK Robolectric
# reads and R.txt; tools/r-gen.py then writes the R classes (app + referred-to library packages),
# restoring framework attrs newer than API 29 (android:lStar) in the library styleables.
set -euo pipefail
T=${1:-target}; A=$T/aars
FWAPK=/usr/share/android-framework-res/framework-res.apk; MAXAPI=29
mkdir -p $A $T/classes $T/generated-sources/r $T/aapt $T/fw
# the sources that build: src/main/java less the path prefixes in tools/excluded.txt, hard-linked into target/src
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f -printf '%P\n') | grep -vE "^($(grep -v '^#' tools/excluded.txt | sed '/^$/d' | sed 's/[.$]/\\&/g' | paste -sd'|' -))" \
  | while read -r f; do mkdir -p "$T/src/$(dirname "$f")"; ln "src/main/java/$f" "$T/src/$f"; done
# public attribute names of the framework we link against (1417 for API 29)
if [ ! -s $T/fw/attrs.txt ] || [ $FWAPK -nt $T/fw/attrs.txt ]; then
  aapt dump resources $FWAPK | sed -nE 's#.*spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x40000000.*#\1#p' | sort -u > $T/fw/attrs.txt
fi
fresh=()
for f in $T/aar-files/*.aar; do
  d=$A/$(basename "$f" .aar)
  stamp=$T/classes/.aar-$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ] || [ ! -f "$stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"
    # exit code 11 = some pattern matched nothing (no libs/, no res/, or an empty jar)
    unzip -qq -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d $T/classes || [ $? -eq 11 ]; fi
    done
    touch "$stamp"
    if [ -d "$d/res" ]; then fresh+=("$d/res"); fi
  fi
done
# jars that link the old support library: their classes, rewritten as Jetifier would, go first on the class path
for f in $T/jetify/*.jar; do
  if [ ! -f "$T/classes/.jetify-$(basename "$f")" ]; then
    unzip -qq -o "$f" '*.class' -d $T/classes && python3 tools/jetify.py $T/classes/org/eclipse/paho/android && touch "$T/classes/.jetify-$(basename "$f")"
  fi
done
if [ ${#fresh[@]} -gt 0 ]; then
  python3 tools/fix-aar-res.py --max-api $MAXAPI --fw-attrs $T/fw/attrs.txt "${fresh[@]}" > $T/aapt/dropped.new
  cat $T/aapt/dropped.new >> $T/aapt/dropped.txt; rm $T/aapt/dropped.new
  echo "fix-aar-res: $(wc -l < $T/aapt/dropped.txt) deletions so far, listed in $T/aapt/dropped.txt"
fi
# R classes only for library packages that some class or app source refers to (all 101 would be
# far bigger); each one holds every resource id, as AGP's non-namespaced R does.
refs=$( { grep -rhoaE --include='*.class' '([a-zA-Z0-9_]+/)+R\$[a-z]+' $T/classes | sed 's#/R\$.*##' | tr / . ;
          grep -rhoE '^import [a-zA-Z0-9_.]+\.R\b' src/main | sed 's/^import //; s/\.R$//' || true; } | sort -u)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
pkgs=$(comm -12 <(echo "$refs") <(sed -n 's/.*package="\([^"]*\)".*/\1/p' $A/*/AndroidManifest.xml | sort -u) | paste -sd: -)
res=(); for d in $A/*/res; do res+=(-S "$d"); done
rm -rf $T/aapt/J && mkdir -p $T/aapt/J
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FWAPK -J $T/aapt/J --output-text-symbols $T/aapt \
  -F $T/aapt/resources.ap_
# assets go in stored (uncompressed, as AssetManager.openFd needs) by name, as AGP's packager adds them:
# aapt 1 refuses non-ASCII asset names (the app's sounds are named in Korean)
python3 -c 'import os, sys, zipfile
z = zipfile.ZipFile(sys.argv[1], "a")
for n in sorted(os.listdir("src/main/assets")):
    if "assets/" + n not in z.namelist(): z.write("src/main/assets/" + n, "assets/" + n, zipfile.ZIP_STORED)' $T/aapt/resources.ap_
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
python3 tools/r-gen.py $T/aapt/R.txt $T/generated-sources/r "$app:$pkgs" $A $T/classes
cp src/main/AndroidManifest.xml $T/aapt/AndroidManifest.xml

#!/bin/bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every AAR
# to target/aar. Puts each AAR's classes on the class path (target/classes), then has aapt
# write R.java for the app and for every library package (target/generated-sources/r) and
# target/resources.ap_ (compiled resources, binary manifest, assets) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
trap 'rm -rf $T/aar' EXIT  # copy-dependencies only adds files: start afresh each build
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res=(-S src/main/res)  # first -S wins: the app's resources override the libraries'
pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
# framework-res.apk is API 29: drop the AARs' folders for API 30 and up (values-v31, ...)
find $T/aar-x -type d -regex '.*/res/[^/]*-v[3-9][0-9]' -prune -exec rm -rf {} +
# aapt2 takes these, aapt1 does not: <id name=".."/>, a format on an android: attr, a dimen
# of 30% (values), and an @id/x used before the @+id/x that makes it (layouts)
find $T/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's,</id>,</item>,g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's,<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>,<item name="\1" type="dimen" format="fraction">\2</item>,g' {} +
find $T/aar-x -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's,"@id/,"@+id/,g' {} +
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/resources.ap_

#!/bin/sh
# Run by Maven in generate-sources (exec-maven-plugin, see pom.xml) after
# maven-dependency-plugin copied the AARs to target/aars/main and
# target/aars/test. Needs Debian's aapt and android-framework-res.
#  1. unpacks each AAR into target/aar/<scope>/<name>, and puts its classes
#     (classes.jar, libs/*.jar) into target/classes or target/test-classes;
#  2. aapt links src/main/res with the res/ of every main AAR: R.java for the
#     app and for each AAR package with resources (R.txt not empty), and the
#     binary resource apk target/resources.ap_ that Robolectric loads through
#     com/android/tools/test_config.properties, with the assets: server.zip,
#     packed from the stand-in server bundle of stubs/bundle.
set -eu
cd "$(dirname "$0")"
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: apt-get install aapt android-framework-res" >&2; exit 1
fi

unz() { # unz ZIP DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

for scope in main test; do
  classes="$T/classes"
  if [ "$scope" = test ]; then classes="$T/test-classes"; fi
  for aar in "$T/aars/$scope"/*.aar; do
    if [ ! -f "$aar" ]; then continue; fi
    dir="$T/aar/$scope/$(basename "$aar" .aar)"
    rm -rf "$dir"
    unz "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unz "$jar" "$classes"; fi
    done
  done
done

set --
packages=""
for dir in "$T"/aar/main/*/; do
  if [ -d "$dir/res" ]; then set -- "$@" -S "$dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$p"
  fi
done
if [ -n "$packages" ]; then set -- "$@" --extra-packages "$packages"; fi
rm -rf "$T/assets" && mkdir -p "$T/assets"
(cd stubs/bundle && jar cMf "$T/assets/server.zip" .)
set -- "$@" -A "$T/assets"

mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "$@" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

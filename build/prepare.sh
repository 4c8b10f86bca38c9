#!/bin/bash
# Unpacks the AARs that the dependency plugin copied (classes onto the class path, res/ for aapt),
# then makes R for the app and each library, and the resource APK that Robolectric reads.
set -e
aars=$1 gen=$2 target=$3
mkdir -p "$gen" "$target/classes"
# The empty stand-in for the MSA SDK's native library, which VodApp loads (surefire's java.library.path)
[ -f "$target/native/libmsaoaidsec.so" ] || { mkdir -p "$target/native" &&
  gcc -shared -fPIC -nostdlib -o "$target/native/libmsaoaidsec.so" stubs/native/msaoaidsec.c; }
res=() pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes" -x 'META-INF/*'
    # Debian's aapt takes ids as <item type="id">
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
  fi
  if [ -d "$d/res" ] && [ "$(basename "$d")" != monitor ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, then compiles the app's
# resources with theirs through Debian's aapt: R.java sources and resources.ap_.
#   build-res.sh <aar dir> <target dir>
set -euo pipefail
aars=$1; target=$2
res=()
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [ ! -f "$d/classes.jar" ] || [ "$f" -nt "$d/classes.jar" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
mkdir -p "$target/generated-sources/r" "$target/res"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition:com.liulishuo.filedownloader:in.srain.cube.views.ptr \
  -F "$target/res/resources.ap_"

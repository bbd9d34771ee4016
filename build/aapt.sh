#!/usr/bin/env bash
# Makes R for every R package that the code imports, and the resource APK that Robolectric reads.
# Each AAR in target/aars is unpacked: its classes.jar into target/classes, its res/ into aapt.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars-unpacked"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=(com.torneza.newlink com.torneza.newlink.libcore com.torneza.newlink.manager
          com.torneza.newlink.operation com.torneza.newlink.calculator com.torneza.ljrecyclerview
          com.telreza.fxb.login com.telreza.fxb.platform com.cydetec.common.vr
          com.cydetec.common.android com.cydetec.common.ui com.cydetec.plugin.lib com.google.android.flexbox
          com.cydetec.tools.digvisualwindow)
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -A "$base/src/main/assets" \
  "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

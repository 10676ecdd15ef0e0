#!/usr/bin/env bash
# Build step: Debian's aapt makes R (app and library packages) and the resource package Robolectric loads,
# then FixAnimType moves the parked anim type to the id 0x01 that git/dzc/okhttputilslib/R.java fixes.
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
gen=$target/generated-sources/r
mkdir -p "$gen"
libs=()
for d in "$target"/aars/*/res; do
  [ -n "$(find "$d" -type f -print -quit)" ] && libs+=(-S "$d")
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" --auto-add-overlay \
  --extra-packages android.support.compat:android.support.mediacompat:android.support.coordinatorlayout:com.handmark.pulltorefresh.library \
  -I "$framework" -F "$target/resources.ap_"
java tools/FixAnimType.java "$target/resources.ap_" "$gen" 0x0a

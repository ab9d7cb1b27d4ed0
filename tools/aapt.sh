#!/usr/bin/env bash
# Makes every R class and the packaged resources with Debian's aapt (v1).
# usage: aapt.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; fw=$3
exploded=$target/aar-exploded; fixed=$target/aar-res; gen=$target/generated-sources/r
if [ -f "$target/resources.ap_" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/tools" -newer "$target/resources.ap_" | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
mkdir -p "$gen" "$target/test-config/com/android/tools"
[ -s "$target/fw-attrs.txt" ] || aapt dump resources "$fw" | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$target/fw-attrs.txt"
python3 "$base/tools/aar_res_fix.py" "$exploded" "$fixed" "$target/fw-attrs.txt"
pkgs=com.zalrevex.lib.base:com.zalrevex.lib.dialog:com.zalrevex.lib.lock:com.zalrevex.lib.widget:com.zalrevex.lib.thirdparty
args=()
for d in "$exploded"/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs=$pkgs:$p
  [ -d "$fixed/$n/res" ] && args+=(-S "$fixed/$n/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" -I "$fw" --extra-packages "$pkgs" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalrevex.code
P

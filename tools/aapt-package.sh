#!/usr/bin/env bash
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_APK:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${APP_RES:?}" "${AAR_FILES:?}" "${AAR_DIR:?}" "${CLASSES_DIR:?}" "${OUT_APK:?}" "${OUT_R:?}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "missing $FRAMEWORK_APK: apt-get install -y android-framework-res" >&2; exit 1; }
if command -v unzip >/dev/null; then extract() { unzip -q -o "$1"; }; else extract() { jar xf "$1"; }; fi

mkdir -p "$AAR_DIR" "$CLASSES_DIR/.aars"
for aar in "$AAR_FILES"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$AAR_DIR/$name" mark="$CLASSES_DIR/.aars/$name"
  if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && extract "$aar")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$CLASSES_DIR" && extract "$j")
    done
    touch "$mark"
  fi
done
rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES"); pkgs=()
for d in $(ls -d "$AAR_DIR"/*/ 2>/dev/null | sort); do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d "${APP_ASSETS:-/nonexistent}" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$OUT_R" && mkdir -p "$OUT_R" "$(dirname "$OUT_APK")"
"$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_APK" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" -J "$OUT_R" -F "$OUT_APK"

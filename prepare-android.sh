set -euo pipefail
T=$1
FW=$2
FONT=$3
BASE=$(cd "$(dirname "$0")" && pwd)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

explode() { # <aar-files dir> <aars dir> <classes dir>
  local src=$1 dst=$2 cls=$3 f name j
  rm -rf "$dst"; mkdir -p "$dst" "$cls"
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    rm -rf "$dst/$name"; mkdir -p "$dst/$name"
    unzip -q -o "$f" -d "$dst/$name"
    for j in "$dst/$name/classes.jar" "$dst/$name"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -x 'META-INF/*' -d "$cls" || [ $? -eq 11 ]  # 11 = nothing matched the exclude
    done
  done
  return 0
}
explode "$T/aar-files/main" "$T/aars" "$T/classes"
explode "$T/aar-files/test" "$T/test-aars" "$T/test-classes"

RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
ASSETS="$T/merged-assets"
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
# The app's font asset: a copy of a font this machine has (DejaVu Sans), under the name the code uses.
cp "$FONT" "$ASSETS/Gotham-Medium.otf"

for d in "$T"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -z "$pkg" ] && continue
  # does any class of this AAR reference <pkg>/R$... ?
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -a "${pkg//./\/}/R\\$" >/dev/null; then
    EXTRA+=("$pkg")
  fi
done

EXTRA_JOINED=$(printf "%s\n" "${EXTRA[@]}" | sort -u | paste -sd: -)
echo "[prepare-android] extra packages: $EXTRA_JOINED"
echo "$EXTRA_JOINED" > "$T/extra-packages.txt"

GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -J "$GEN" -m \
  --custom-package "$APP_PKG" \
  ${EXTRA_JOINED:+--extra-packages "$EXTRA_JOINED"} \
  -F "$T/resources.ap_"

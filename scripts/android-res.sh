#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml).
#
#  1. installs Debian's aapt + android-framework-res (+ unzip) when missing;
#  2. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#     and copies the classes of their classes.jar / libs/*.jar into target/classes
#     (compile-scope AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor),
#     because Maven never puts an .aar on a class path;
#  3. runs aapt over the app's res/ plus every AAR's res/ (app first = highest priority):
#     R.java for the app package and, through --extra-packages, for each library package
#     (all fields final), and a resources apk for Robolectric;
#  4. writes com/android/tools/test_config.properties into target/test-classes so that
#     Robolectric (binary resources) uses that apk and the app's manifest.
#
# usage: android-res.sh <project basedir> <build directory> <maven local repository>
set -euo pipefail

BASE=$(cd "${1:?project basedir}" && pwd)
OUT=$(mkdir -p "${2:?build directory}" && cd "$2" && pwd)
REPO=${3:?maven local repository}

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# ---------------------------------------------------------------- 1. tools
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f "$FRAMEWORK" ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  echo "[android-res] installing Debian packages: ${need[*]}"
  SUDO=
  [ "$(id -u)" -eq 0 ] || SUDO=sudo
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -q >/dev/null
  $SUDO apt-get install -y -q --no-install-recommends "${need[@]}" >/dev/null
fi

# ---------------------------------------------------------------- 2. AARs
read_list() { # dependency:build-classpath writes one line, entries joined by ':'
  [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true
}
mapfile -t MAIN_AARS < <(read_list "$OUT/aar-main.txt")
mapfile -t ALL_AARS < <(read_list "$OUT/aar-test.txt")

aar_dir() { # unique folder per artifact: target/aar/<group path>/<artifact>/<version>
  local rel=${1#"$REPO"/}
  [ "$rel" != "$1" ] || rel=other/$(basename "$1" .aar)
  echo "$OUT/aar/$(dirname "$rel")"
}

unpack_aar() { # $1 = .aar, $2 = class folder that receives its classes
  local d j
  d=$(aar_dir "$1")
  if [ ! -f "$d/.unpacked" ] || [ "$1" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -qq -o "$1" -d "$d"
    touch "$d/.unpacked"
  fi
  # Copied on every run (well under a second for the support library): unzip keeps the
  # entries' own time stamps, so javac's stale check is not disturbed, and a class folder
  # that was emptied in part is always refilled.
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      # exit code 11 = nothing left after -x (support-v4's classes.jar holds only META-INF);
      # jars without META-INF make unzip print a harmless "caution" line: filtered out
      unzip -qq -o "$j" -d "$2" -x 'META-INF/*' \
        2> >(grep -v '^caution: excluded filename not matched' >&2 || true) || [ $? -eq 11 ]
    fi
  done
}

# When the set of resolved AARs changed (library added, removed or upgraded), classes copied
# by an earlier run may be stale: start again from empty class folders (javac then recompiles).
LISTS=$(cat "$OUT/aar-main.txt" "$OUT/aar-test.txt" 2>/dev/null || true)
if [ "$LISTS" != "$(cat "$OUT/aar/.lists" 2>/dev/null || true)" ]; then
  rm -rf "$OUT/aar" "$OUT/classes" "$OUT/test-classes"
fi
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes"

declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do
  IS_MAIN[$a]=1
  unpack_aar "$a" "$OUT/classes"
done
for a in "${ALL_AARS[@]}"; do
  if [ -z "${IS_MAIN[$a]:-}" ]; then unpack_aar "$a" "$OUT/test-classes"; fi
done
printf '%s' "$LISTS" > "$OUT/aar/.lists"

# ---------------------------------------------------------------- 3. aapt
manifest_package() {
  sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1
}
APP_PKG=$(manifest_package "$MANIFEST")
[ -n "$APP_PKG" ] || { echo "[android-res] no package= in $MANIFEST" >&2; exit 1; }

RES_ARGS=()
if [ -d "$RES" ]; then RES_ARGS+=(-S "$RES"); fi
# attributes and resources of the stand-ins in stubs/ (see README)
if [ -d "$BASE/stubs/res" ]; then RES_ARGS+=(-S "$BASE/stubs/res"); fi
declare -A SEEN=()
PKGS=()
for a in "${MAIN_AARS[@]}"; do
  d=$(aar_dir "$a")
  # androidx.core is here for flexbox's classes only; its res clash with support-compat's
  case "$a" in */androidx/core/core/*) continue ;; esac
  has_res=
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$d/res")
    has_res=1
  fi
  # A library needs its own R class when it has symbols: a non-empty R.txt, or (old AARs
  # without R.txt) resources of its own.
  if [ -s "$d/R.txt" ] || { [ ! -e "$d/R.txt" ] && [ -n "$has_res" ]; }; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -z "${SEEN[$p]:-}" ]; then
      SEEN[$p]=1
      PKGS+=("$p")
    fi
  fi
done
# stand-ins with attributes of their own get an R in their package (stubs/res-packages.txt)
if [ -f "$BASE/stubs/res-packages.txt" ]; then
  while read -r p; do [ -n "$p" ] && PKGS+=("$p"); done < "$BASE/stubs/res-packages.txt"
fi
ASSET_ARGS=()
if [ -d "$ASSETS" ]; then ASSET_ARGS+=(-A "$ASSETS"); fi
EXTRA_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA_ARGS+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

GEN=$OUT/generated-sources/aapt
TMP=$OUT/aapt-tmp
APK=$OUT/resources.ap_
rm -rf "$TMP" && mkdir -p "$TMP/r" "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$TMP/r" "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$TMP" \
  -F "$TMP/resources.ap_"

# Copy only changed files, so an unchanged R.java keeps its time stamp and
# maven-compiler-plugin does not recompile everything on every run.
(cd "$TMP/r" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$TMP/r/$f" "$GEN/$f"; then
    mkdir -p "$(dirname "$GEN/$f")"
    cp "$TMP/r/$f" "$GEN/$f"
  fi
done
(cd "$GEN" && find . -name '*.java') | while read -r f; do  # R of a library no longer used
  if [ ! -f "$TMP/r/$f" ]; then rm -f "$GEN/$f"; fi
done
find "$GEN" -mindepth 1 -type d -empty -delete
cmp -s "$TMP/resources.ap_" "$APK" || cp "$TMP/resources.ap_" "$APK"
cp "$TMP/R.txt" "$OUT/R.txt"

# ---------------------------------------------------------------- 4. Robolectric
CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"

echo "[android-res] ${#MAIN_AARS[@]} AARs on the class path, $(( ${#ALL_AARS[@]} - ${#MAIN_AARS[@]} )) test-only;" \
     "R for $APP_PKG + ${#PKGS[@]} library packages; $APK"

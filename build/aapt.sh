#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (1) and framework-res.apk (API 29).
#
# usage: aapt.sh <basedir> <targetdir> <java.home> <aar-list-file> <extra app packages, ':'-separated> [<R copies dir>]
#   <aar-list-file>: ':'-separated absolute paths of every resolved .aar (maven-dependency-plugin build-classpath)
#   <R copies dir>: where the first commit's R$*.java copies are; their numbers are pinned (build/gen_public.py)
#
# Produces
#   <target>/aars/<artifactId>-<version>/       exploded AARs (classes.jar, res/, AndroidManifest.xml, R.txt ...)
#   <target>/generated-sources/r/**/R.java      R for the app package, the extra app packages and every library package
#   <target>/robolectric/resources.ap_          compiled resources (binary APK) for Robolectric
#   <target>/robolectric/aapt-command.txt       the exact aapt command line that ran
#   <target>/generated-test-resources/robolectric/com/android/tools/test_config.properties
# and empties <target>/classes when the set of AARs changed (their classes.jar are unzipped there afterwards).
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
TARGET=$2
JAR=$3/bin/jar
AAR_LIST=$4
EXTRA_APP=${5:-}
PIN_R_DIR=${6:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
OUT=$TARGET/robolectric
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
[ -x "$JAR" ] || { echo "no jar tool at $JAR" >&2; exit 1; }

# ---- 1. explode the current AARs, drop directories of AARs no longer resolved -------------------
mkdir -p "$AARS"
aar_files=()
if [ -s "$AAR_LIST" ]; then IFS=: read -r -a aar_files <<<"$(tr -d '\n' < "$AAR_LIST")"; fi
want=()
for f in "${aar_files[@]}"; do
  [ -n "$f" ] || continue
  name=$(basename "$f" .aar); want+=("$name")
  d=$AARS/$name
  [ -f "$d/.exploded" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
  if [ "${AAPT_SANITIZE:-1}" = 1 ] && [ -d "$d/res" ]; then
    # aapt-1 compatibility rewrites of the library's res (see the report for each error they avoid):
    #  <id name="x"/>                      -> <item type="id" name="x"/>  (aapt 1: "Found tag id where item is expected")
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>    (aapt 1: 'Attribute "android:x" has already been defined')
    #  <dimen name="x">30%</dimen>         -> <item name="x" type="dimen" format="fraction">30%</item>
    #                                                                       (aapt 1: "Fraction types not allowed")
    find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    #  <macro name="m">body</macro> (aapt 2 only; aapt 1: "Found tag macro where item is expected"):
    #  substitute every @macro/m by its body, then delete the definitions
    macros=$( { grep -rhoE '<macro name="[A-Za-z0-9_.]+">[^<]*</macro>' "$d/res" --include='*.xml' || true; } )
    if [ -n "$macros" ]; then
      printf '%s\n' "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
        | awk -F'\t' '{ b=$2; gsub(/[\\&#]/, "\\\\&", b); printf "s#@macro/%s([^A-Za-z0-9_.]|$)#%s\\1#g\n", $1, b }' > "$d/.macros.sed"
      find "$d/res" -name '*.xml' -type f -exec sed -i -E -f "$d/.macros.sed" -e 's#<macro name="[^"]*">[^<]*</macro>##g' {} +
    fi
    #  res dirs qualified -v30 and up (e.g. values-v31 uses @android:color/system_neutral1_1000) need a newer
    #  framework-res than API 29: drop them (the unqualified / lower-API alternatives stay)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    #  ids used as @id/x with no @+id/x before it (aapt 2 accepts, aapt 1: "No resource found ... '@id/x'"):
    #  declare every id the library's XML mentions in res/values/aapt1-ids.xml
    ids=$( { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$d/res" --include='*.xml' || true; } | sed -E 's#@\+?id/##' | sort -u )
    declared=$( { grep -rhoE '<item type="id" name="[^"]*"|<item name="[^"]*" type="id"' "$d/res" --include='*.xml' || true; } \
                | sed -E 's#.*name="([^"]*)".*#\1#' | sort -u )
    missing=$(comm -23 <(printf '%s\n' "$ids") <(printf '%s\n' "$declared") | grep -v '^$' || true)
    if [ -n "$missing" ]; then
      mkdir -p "$d/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        printf '%s\n' "$missing" | sed 's#.*#    <item type="id" name="&"/>#'
        echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  fi
  touch "$d/.exploded"
done
for d in "$AARS"/*/; do
  d=${d%/}; [ -d "$d" ] || continue
  # (no grep -q: it can exit before printf is done, and pipefail then counts the pipe as failed)
  printf '%s\n' "${want[@]}" | grep -xF "$(basename "$d")" >/dev/null || rm -rf "$d"
done
# the AAR set changed (version bump...): empty target/classes so no stale library class survives
sorted=$(printf '%s\n' "${want[@]}" | sort)
if [ "$sorted" != "$(cat "$TARGET/aars.previous" 2>/dev/null)" ]; then
  rm -rf "$TARGET/classes"
  printf '%s\n' "$sorted" > "$TARGET/aars.previous"
fi
mkdir -p "$TARGET/classes"

# ---- 2. aapt ------------------------------------------------------------------------------------
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(pkg_of "$MANIFEST")

res_args=(-S "$RES")               # first -S wins; library dirs follow as overlays (--auto-add-overlay)
asset_args=()
[ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
pkgs=()
[ -n "$EXTRA_APP" ] && IFS=: read -r -a pkgs <<<"$EXTRA_APP"
for name in "${want[@]}"; do
  d=$AARS/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p")
  elif [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$APP_PKG" | grep -v '^$' | sort -u | paste -sd: -)

# ---- pinned ids: public.xml + id definitions from the first commit's R$*.java copies ---------------
pin_sig=
if [ -n "$PIN_R_DIR" ]; then
  lib_res=(); for ((i=1; i<${#res_args[@]}; i+=2)); do lib_res+=("${res_args[i]}"); done
  rm -rf "$TARGET/pinned-res.new"
  python3 "$BASEDIR/build/gen_public.py" "$TARGET/pinned-res.new" "$BASEDIR/$PIN_R_DIR" "${lib_res[@]}"
  if ! diff -rq "$TARGET/pinned-res.new" "$TARGET/pinned-res" >/dev/null 2>&1; then
    rm -rf "$TARGET/pinned-res"; mv "$TARGET/pinned-res.new" "$TARGET/pinned-res"
  else
    rm -rf "$TARGET/pinned-res.new"
  fi
  res_args=(-S "$TARGET/pinned-res" "${res_args[@]}")
  pin_sig=$(cat "$TARGET"/pinned-res/values/*.xml | md5sum)
fi

inc_args=(-I "$FRAMEWORK_RES")
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" "${inc_args[@]}" "${res_args[@]}" "${asset_args[@]}"
     -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_")
sig=$(printf '%q ' "${cmd[@]}"; md5sum < "$0"; echo "$pin_sig")
# skip when nothing changed (keeps R.java timestamps, so javac can skip too)
if [ -f "$OUT/resources.ap_" ] && [ "$sig" = "$(cat "$OUT/aapt.sig" 2>/dev/null)" ] && [ -d "$GEN" ] \
   && [ -z "$(find "$MANIFEST" "$RES" ${asset_args:+"$ASSETS"} -newer "$OUT/resources.ap_" 2>/dev/null | head -n1)" ]; then
  echo "aapt: resources up to date"
else
  rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
  printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
  "${cmd[@]}"
  printf '%s' "$sig" > "$OUT/aapt.sig"
fi

# ---- 3. Robolectric's build-system properties -------------------------------------------------
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF

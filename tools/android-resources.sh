#!/usr/bin/env bash
# The Android resource step of the Maven build (no Gradle, no Android SDK).
#
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin's
# build-classpath goal has written the AAR files, in Maven's resolution order, to
#   target/aar/main.classpath  (compile + runtime scope)
#   target/aar/test.classpath  (all scopes; the test-only AARs are test minus main)
#
#  1. Unzips each AAR to target/aar/exploded/ and extracts its classes.jar (and libs/*.jar)
#     into target/classes (main) or target/test-classes (test-only).
#  2. Runs aapt (v1) over src/main/res plus every AAR's res/, against the API 29
#     framework-res.apk, and writes
#       target/generated-sources/aapt/<app pkg>/R.java      app R
#       target/generated-sources/aapt/<lib pkg>/R.java      one per library package, whose
#                                                           nested classes extend the app's
#       target/aapt/resources.ap_, target/aapt/AndroidManifest.xml, target/aapt/assets/
#
# Usage: android-resources.sh <basedir> <build-directory>
# Environment: ANDROID_MIN_SDK, ANDROID_TARGET_SDK, ANDROID_EXTRA_R_PACKAGES (packages outside
# the AARs whose code reads its own R, separated by ':').
set -euo pipefail

BASE=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${ANDROID_MIN_SDK:-21}
TARGET_SDK=${ANDROID_TARGET_SDK:-34}

EXPLODED=$TARGET/aar/exploded
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. unzip the AARs; their classes onto the class path -------------------------
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t main_aars < <(read_list "$TARGET/aar/main.classpath")
mapfile -t all_aars < <(read_list "$TARGET/aar/test.classpath")
mapfile -t test_aars < <(printf '%s\n' "${all_aars[@]}" | grep -v -x -F -f <(printf '%s\n' "${main_aars[@]}") || true)

rm -rf "$EXPLODED" "$OUT" "$GEN"
mkdir -p "$EXPLODED" "$OUT/assets" "$GEN" "$CLASSES" "$TEST_CLASSES"

explode() { # <index> <aar file> <classes dir>; prints the exploded dir
  local dir jar
  dir=$EXPLODED/$(printf '%03d' "$1")_$(basename "$2" .aar)
  unzip -qo "$2" -d "$dir"
  # META-INF too: kotlinc needs META-INF/*.kotlin_module to find top-level functions.
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
  done
  echo "$dir"
}
main_dirs=()
i=0
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1)); main_dirs+=("$(explode $i "$aar" "$CLASSES")")
done
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1)); explode $i "$aar" "$TEST_CLASSES" >/dev/null
done
# SmartRefreshLayout's AARs name the old support library: give them the androidx names.
python3 "$BASE/tools/jetify.py" "$CLASSES/com/scwang"

# ---- 2. resources -------------------------------------------------------------------
# What the AARs' values XML has that aapt v1 rejects: <id name="x"/> (lifecycle 2.3.1,
# savedstate 1.1.0): 'Found tag id where item is expected'.
sanitize() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
}

# The first -S wins: the app's res first, then the stand-ins' (stubs/res), then the libraries
# in resolution order.
res_dirs=("$BASE/src/main/res")
if [ -d "$BASE/stubs/res" ]; then res_dirs+=("$BASE/stubs/res"); fi
packages=()
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sanitize "$dir/res"
    res_dirs+=("$dir/res")
  fi
  # Every library whose code may read its own R class gets one, in its manifest's package.
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$OUT/assets/"; fi
done
packages+=($(tr ':' ' ' <<<"${ANDROID_EXTRA_R_PACKAGES:-}"))
for d in "$BASE/stubs/assets" "$BASE/src/main/assets"; do
  if [ -d "$d" ]; then cp -r "$d/." "$OUT/assets/"; fi
done
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done

M=$OUT/AndroidManifest.xml
cp "$BASE/src/main/AndroidManifest.xml" "$M"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$M" | head -1)
lib_pkgs=$(printf '%s\n' "${packages[@]}" | grep -v -x -F "$app_pkg" | sort -u || true)

aapt package -f -m \
  --auto-add-overlay \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$M" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Library code reads its own R class at run time (getstatic androidx/appcompat/R$attr.x):
# each library package gets an R whose nested classes extend the app's (made non-final), and
# the JVM's field resolution finds the fields in the superclass.
app_dir=$GEN/${app_pkg//.//}
sed -i -E 's/^([[:space:]]*)public static final class ([A-Za-z_0-9]+) \{/\1public static class \2 {/' "$app_dir/R.java"
mapfile -t kinds < <(sed -n -E 's/^[[:space:]]*public static class ([A-Za-z_0-9]+) \{.*/\1/p' "$app_dir/R.java")
while read -r pkg; do
  [ -n "$pkg" ] || continue
  mkdir -p "$GEN/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "/** Made by tools/android-resources.sh: the fields are inherited from $app_pkg.R. */"
    echo "public final class R {"
    echo "  private R() {}"
    for k in "${kinds[@]}"; do
      echo "  public static final class $k extends $app_pkg.R.$k { private $k() {} }"
    done
    echo "}"
  } > "$GEN/${pkg//.//}/R.java"
done <<<"$lib_pkgs"

echo "aapt: ${#res_dirs[@]} res dirs, R for $app_pkg + $(grep -c . <<<"$lib_pkgs" || true) library packages -> $OUT/resources.ap_"

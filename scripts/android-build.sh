#!/usr/bin/env bash
# Android steps of the Maven build (run by maven-antrun-plugin at generate-sources):
#   bash scripts/android-build.sh [BUILD_DIR [FRAMEWORK_RES_APK]]
#  1. unpack each AAR that maven-dependency-plugin copied to BUILD_DIR/aar-files/{main,test}:
#     its classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test),
#     its res/ goes to aapt;
#  2. Debian's aapt makes the R classes (the app's com.branovo.operator.R, the other packages the
#     code reads the app's resources through, and each AAR's own package) and the resource apk
#     that Robolectric loads;
#  3. writes test_config.properties (Robolectric) and target/classpath.txt (for scripts/compile-all.sh).
set -euo pipefail
T="${1:-target}"
FRAMEWORK_RES="${2:-/usr/share/android-framework-res/framework-res.apk}"
mkdir -p "$T"
# One run at a time; scripts/compile-all.sh takes the same lock (shared) while it reads R.
exec 9>"$T/.android-build.lock"
flock 9
APP_R_PACKAGES="com.jxccp.ui:com.lzy.imagepicker:com.cytatix.operator"

unpack() { # $1 = main|test, $2 = classes dir
  mkdir -p "$T/aar/$1" "$2"
  for aar in "$T/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir="$T/aar/$1/$name"
    [ -f "$dir/.unpacked" ] && [ -f "$2/.aar-$name" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # exit code 1 is a warning only (e.g. an empty classes.jar whose classes are in libs/)
      if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 1 ]; fi
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some newer AAR res forms; rewrite them to the older equivalents.
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g'
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's/="@id\//="@+id\//g'
    fi
    touch "$dir/.unpacked" "$2/.aar-$name"
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# aapt: the app's res first (it overrides), then each AAR's.
RES_ARGS=(-S src/main/res)
[ -d src/main/assets ] && RES_ARGS+=(-A src/main/assets)
PKGS="$APP_R_PACKAGES"
for dir in "$T"/aar/main/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done
# R goes to a fresh folder first, so that a failing aapt leaves the last good R in place.
rm -rf "$T/generated-sources/r.new"; mkdir -p "$T/generated-sources/r.new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "${ANDROID_MANIFEST:-src/main/AndroidManifest.xml}" "${RES_ARGS[@]}" \
  --extra-packages "$PKGS" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r.new" -F "$T/resources.ap_"
rm -rf "$T/generated-sources/r"; mv "$T/generated-sources/r.new" "$T/generated-sources/r"

mkdir -p "$T/generated-test-resources/com/android/tools"
echo "android_resource_apk=$(realpath "$T")/resources.ap_" > "$T/generated-test-resources/com/android/tools/test_config.properties"

# The jars of the compile class path (android-all among them) and the unpacked AAR classes.
JARS=$(tr ':' '\n' < "$T/jar-classpath.txt" | grep -v '\.aar$' | paste -sd: -)
echo "$(realpath "$T")/classes:$JARS" > "$T/classpath.txt"

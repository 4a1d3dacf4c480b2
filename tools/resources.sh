#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the library AARs, puts their
# classes.jar on the class path (target/classes), and runs Debian's aapt over src/main/res and
# the AARs' res/ to make R.java for the app and each library and the resource APK that
# Robolectric reads; then writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
B="${1:-target}"
case "$B" in /*) ;; *) B="$PWD/$B" ;; esac
mkdir -p "$B/aar-x" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res_args=()
pkgs=()
shopt -s nullglob
for aar in "$B"/aars/*.aar "$B"/aars/*.apklib; do
    d="$B/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$B/classes"
    fi
    # An apklib (the pull-to-refresh library) brings sources: they compile with the R made here.
    # Its WebView parts call android.util.FloatMath, gone from SDK 35, and are left out.
    if [ -d "$d/src" ]; then
        (cd "$d/src" && find . -name '*.java' ! -name 'PullToRefreshWebView*' ! -path '*/extras/*' \
            -exec cp --parents {} "$B/generated-sources/r/" \;)
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$B/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.meituan.android.train
PROPS

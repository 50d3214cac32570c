#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs' classes, makes R and the resource apk with
# aapt, writes Robolectric's test_config.properties and builds the native stand-in for MakSekure.
# Arguments: the ad server's base URL, the JDK's home.
set -euo pipefail
cd "$(dirname "$0")"
ads_url=$1 jdk=$2 t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/native" "$t/aar/x"

res=() pkgs=()
for aar in "$t"/aar/all/*.aar; do
    name=$(basename "$aar" .aar) dir=$t/aar/x/$name out=$t/test-classes
    [ -e "$t/aar/main/$name.aar" ] && out=$t/classes
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$out" = "$t/classes" ]; then
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

manifest=$PWD/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/app.ap_"

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=jaltador.videomeganalikhe\n' \
    "$manifest" "$t/app.ap_" > "$t/test-classes/com/android/tools/test_config.properties"

gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -DADS_URL="\"$ads_url\"" \
    stubs/MakSekure.c -o "$t/native/libMakSekure.so"

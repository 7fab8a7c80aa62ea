#!/usr/bin/env bash
# Unpacks the aar libraries (classes into target/classes), compiles the resources with aapt into R
# classes and a resource apk, and tells Robolectric where that apk and the manifest are.
set -eu
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aar-unpacked"
mkdir -p "$gen" "$target/classes" "$target/test-config/com/android/tools"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$target/vbs.apk"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/vbs.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telmeria.bhushandhapodkar.vbs
PROPS

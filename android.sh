#!/usr/bin/env bash
# Does the Android build's part that Maven lacks, in the build directory given ($1):
# puts the unpacked AARs' classes on the class paths, makes R for the app and each AAR
# with Debian's aapt, and tells Robolectric where the manifest and resource table are.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# unpack AAR ($1) into a folder beside it and its classes into class folder $2
unpack() {
    local dir=${1%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
    if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$dir/classes.jar" && rm -rf META-INF); fi
}
for aar in "$out"/aar-test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$out/test-classes"; done

res=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aar/*.aar; do
    unpack "$aar" "$out/classes"
    dir=${aar%.aar}
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/app.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.norvitix.vpnproxy.turbovpn
EOF

#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs that copy-dependencies put in aar/, adds their classes to
# classes or test-classes, makes R and resources.ap_ with Debian's aapt, and tells Robolectric where they are.
set -e
base=$1
mkdir -p aar-x classes test-classes/com/android/tools r
res=
pkgs=
for a in aar/*/*.aar; do
    d=aar-x/$(basename "$a" .aar)
    rm -rf "$d"
    unzip -q "$a" -d "$d"
    case $a in aar/test/*) out=test-classes ;; *) out=classes ;; esac
    unzip -qo "$d/classes.jar" -d "$out"
    if [ -n "$(find "$d/res" -type f 2>/dev/null)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
    --extra-packages "${pkgs#:}" -J r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.denissobolevsky.mmm\n' \
    "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties

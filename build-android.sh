#!/usr/bin/env bash
# Android's part of the build, run by Maven in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes where javac and the tests see
# them, and lets Debian's aapt make R and the resource package (manifest, res, assets) that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$t/aar-x/$name"
    case "$name" in
        monitor|espresso-idling-resource) dest="$t/test-classes" ;;
        *) dest="$t/classes" ;;
    esac
    unzip -qo "$t/aar-x/$name/classes.jar" -d "$dest"
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:com.bumptech.glide \
    -M src/main/AndroidManifest.xml \
    -S src/main/res \
    -S "$t/aar-x/appcompat-v7/res" \
    -S "$t/aar-x/recyclerview-v7/res" \
    -S "$t/aar-x/support-compat/res" \
    -S "$t/aar-x/glide/res" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" \
    -F "$t/app.apk"

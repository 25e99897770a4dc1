#!/bin/bash
# Does for Maven what the Android Gradle plugin does with AARs: puts their classes on the class path
# (test-only AARs on the test class path), makes R for the app and the libraries with Debian's aapt,
# and the resource apk and test_config.properties that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x generated-sources/r && mkdir -p aar-x generated-sources/r test-config/com/android/tools
res=() pkgs=()
for aar in aar/*.aar aar-test/*.aar; do
    name=$(basename "$aar" .aar) out=classes
    if [[ $aar == aar-test/* ]]; then [ -e "aar/$name.aar" ] && continue; out=test-classes; fi
    d=aar-x/$name && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"; done
    [ $out = classes ] || continue
    if [ -d "$d/res" ]; then
        # aapt1 reads aapt2's <id name="x"/> only as <item type="id" name="x"/>
        sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' "$d"/res/values*/*.xml 2>/dev/null || true
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay --no-crunch -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F mykeralajobs.ap_
cat > test-config/com/android/tools/test_config.properties <<END
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/mykeralajobs.ap_
android_custom_package=com.mivevio.mykeralajobs
END

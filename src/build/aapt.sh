#!/usr/bin/env bash
# Run by Maven before compiling: unpacks each aar that Maven copied and puts its classes into
# target/classes, has Debian's aapt write R (for the app and each aar with resources) and the
# resources file, and tells Robolectric where the manifest and that file are.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for f in $t/aar/*.aar; do
    a=${f%.aar}
    unzip -qo "$f" -d "$a"
    [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d $t/classes
    if [ -n "$(ls -A "$a/res" 2>/dev/null)" ]; then
        res+=(-S "$a/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=sh.eagletech.java
END

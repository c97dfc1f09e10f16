#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources), in place of the Android Gradle plugin:
# puts the classes of the AARs that maven-dependency-plugin copied on the class paths, and has
# Debian's aapt make R.java and the resource package that Robolectric loads.
set -euo pipefail
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar/x
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/main/*.aar; do
    x=$t/aar/x/$(basename "$aar" .aar)
    rm -rf "$x"; unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $t/classes
    if [ -d "$x/res" ]; then
        res+=(-S "$x/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
for aar in $t/aar/test/*.aar; do
    [ -e "$t/aar/main/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > $t/aar/x/test.jar && unzip -qo $t/aar/x/test.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $fw \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dalredex.Education
END

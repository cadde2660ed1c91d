#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied into target/aar, puts their
# classes on the classpath, and has Debian's aapt build R and the resource table for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
rm -rf $t/aar/x $t/generated-sources/r $t/aar/ids
mkdir -p $t/aar/x $t/classes $t/test-classes $t/generated-sources/r $t/aar/ids/values \
    $t/generated-test-resources/com/android/tools

res_dirs=()
packages=()
for aar in $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/x/$name
    unzip -q -o "$aar" -d "$dir"
    # AARs that only the tests pull in (robolectric's androidx.test) go to the test classes.
    classes=$t/classes
    [ -f "$t/aar/main/$name.aar" ] || classes=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    [ "$classes" = "$t/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt 1 does not read some aapt2 syntax
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
        res_dirs+=(-S "$dir/res")
    fi
    package=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    [ "$package" = androidx.recyclerview ] || packages+=("$package")
done

rm -rf $t/classes/META-INF $t/test-classes/META-INF

# MaterialEditText extends the support library's AppCompatEditText; point it at androidx's
# (both names are 26 bytes, so the class files stay valid).
find $t/classes/com/rengwuxian -name '*.class' -exec perl -pi -e \
    's#android/support/v7/widget/#androidx/appcompat/widget/#g' {} +

# material's layouts use @id/x before @+id/x
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $t/aar/x/*/res 2>/dev/null | sort -u \
        | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $t/aar/ids/values/ids.xml

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_dirs[@]}" -S $t/aar/ids -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r --custom-package calendar.ethiopian.orthodox \
    --extra-packages "$extra" -A src/main/assets -F $t/resources.ap_

cat > $t/generated-test-resources/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/target/resources.ap_
android_custom_package=calendar.ethiopian.orthodox
EOF

#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unzips the classes of
# the AARs copied to target/aars onto it (androidx.test ones onto the test class path only), then
# compiles the app's resources with the AARs' into R.java (for the app and each library) and a
# resource apk, and tells Robolectric where that apk and the manifest are.
set -e
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=
for aar in $t/aars/*.aar; do
  dir=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case "$aar" in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  unzip -qo "$dir/classes.jar" -d $out
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite
END

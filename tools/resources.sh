#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources) with the AAR paths in pom order:
# unpacks each AAR's classes onto the classpath, packs the app's and the AARs' resources with aapt,
# compiles the libraries' R classes and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() packages=()
IFS=: read -ra aars <<< "${1:-}"
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # aapt v1 reads neither <id name=>, a format on an android: attr, nor a forward @id reference.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's/"@id\//"@+id\//g' {} +
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
# The app's own R.java is checked in; only the libraries' R classes are compiled here.
rm -f "$T/generated-sources/r/com/mh/bjpyuva/R.java"
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -d "$T/classes" @"$T/r-sources.txt"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mh.bjpyuva
EOF

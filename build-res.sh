#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aars and target/test-aars.
# Unpacks each AAR, puts its classes on the main or test classpath, then makes R for the app and
# every library package with Debian's aapt, and the resources apk that Robolectric reads.
set -euo pipefail
t=target
res=(-S src/main/res)
packages=
for kind in aars test-aars; do
  classes=$t/classes
  [ "$kind" = test-aars ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$kind" = aars ] || continue
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know <id name="x"/> in values; <item type="id" .../> means the same.
      find "$dir/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$dir/res")
    fi
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=${packages:+$packages:}$package
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.apk --extra-packages "$packages"

#!/bin/bash
# Called by the pom (generate-sources); needs no Android SDK, only Debian's aapt and android-framework-res.
# 1. Unpacks each AAR that maven-dependency-plugin copied to target/aar/ (once; file lists in target/classes/.aar/): its
#    classes.jar (and libs/*.jar) into target/classes, the one directory on the class path of kotlinc, javac and
#    surefire alike (test AARs too: in target/test-classes surefire would run their *Test classes). Every other file
#    there is removed, so no class of an excluded or deleted source lingers from an earlier build.
# 2. One aapt run over the app's res and every AAR's res makes R.java for the app and each AAR with an R.txt, and
#    target/resources.ap_ (resources + manifest), which Robolectric finds through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar/x R=target/generated-sources/r
rm -rf "$R"; mkdir -p "$X" "$R" $T/classes/.aar $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$X/$n
  if [ ! -d "$d" ] || [ ! "$T/classes/.aar/$n" -nt "$aar" ]; then
    rm -rf "$d" "$d.files"; unzip -q "$aar" -d "$d"; touch "$d.files"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; unzip -Z1 "$j" | grep -v '/$' >> "$d.files"; fi
    done
    # Debian's aapt (Android 10) rejects <id name=".."/> and androidx.core's android:lStar (API 31)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
    mv "$d.files" "$T/classes/.aar/$n"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
(cd $T/classes && comm -23 <(find . -type f ! -path './.aar/*' | cut -c3- | sort) <(sort -u .aar/*) | xargs -r -d '\n' rm -f)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $R -F $T/resources.ap_
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties

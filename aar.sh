#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources, in the project folder) after
# dependency:build-classpath wrote target/aars.txt (compile AARs, in Maven's order)
# and target/aars-test.txt (test-only AARs).
#  1. each AAR's classes.jar (+ libs/*.jar) -> unzipped into target/classes
#     (test-only AARs -> target/test-classes)
#  2. aapt over app res + every AAR's res -> R.java for the app and for each AAR's
#     package (target/generated-sources/r) and the resources apk target/resources.ap_
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk
RES=""; PKGS=""; n=0
rm -rf $T/aar $T/aar-test $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
unpack() { # <aar> <dir to unzip it in> <classes dir>
  mkdir -p "$2"; unzip -q "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
  done
}
for aar in $(tr ':' ' ' < $T/aars.txt); do
  n=$((n+1)); d=$T/aar/$n-$(basename "$aar" .aar)  # numbered: two AARs are both runtime-1.1.1.aar
  unpack "$aar" "$d" $T/classes
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")"
done
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
  unpack "$aar" "$T/aar-test/$(basename "$aar" .aar)" $T/test-classes
done
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
# -S order = priority: app first, then AARs in Maven's dependency order
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_

#!/usr/bin/env bash
# The Android part of the build that Maven can't do, called by the pom in generate-sources:
#   build/android.sh <target folder> <jetifier class path>
# Unpacks every AAR (the support-library ones converted to AndroidX first), puts its classes on the
# class paths, compiles the resources of each AAR and of the app with aapt2 and links them into
# target/app.ap_ with R classes for the app and each library, then tells Robolectric where they are.
set -euo pipefail
T=$1; JCP=$2; ROOT=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
A=$T/aar
rm -rf "$A" "$T/generated-sources/aapt"; mkdir -p "$A" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
main=$(tr ':' '\n' < "$T/aar-main.txt"); all=$(tr ':' '\n' < "$T/aar-test.txt")

jet=(); n=0
for f in $main; do
  n=$((n + 1))
  case $f in */com/afollestad/*|*/materialprogressbar/*|*/materialedittext/*|*/picasso/*) jet+=("$f" "$A/$n.aar");; *) cp "$f" "$A/$n.aar";; esac
done
[ ${#jet[@]} -eq 0 ] || java -cp "$JCP" build/Jetify.java "${jet[@]}"

unpack() { # aar, folder, classes folder
  unzip -qo "$1" -d "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3" -x 'META-INF/*'; done
  return 0
}
links=(); extra=()
for ((i = 1; i <= n; i++)); do
  d=$A/$i; unpack "$A/$i.aar" "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$d/res.zip"
    links+=(-R "$d/res.zip")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$pkg" = androidx.recyclerview ] || extra+=(--extra-packages "$pkg")
  fi
done
for f in $all; do # test-only AARs: classes only
  grep -qxF "$f" <<< "$main" || unpack "$f" "$A/test-$(basename "$f" .aar)" "$T/test-classes"
done

if [ -d stubs/res ]; then # resources of the stand-ins in stubs/, with an R class for each stand-in package that reads one
  aapt2 compile --dir stubs/res -o "$A/stubs.zip"
  links+=(-R "$A/stubs.zip")
  for p in $(grep -rlE '(^|[^.[:alnum:]])R\.[a-z]+\.' stubs --include='*.java' | xargs -r sed -n 's/^package \(.*\);/\1/p' | sort -u); do extra+=(--extra-packages "$p"); done
fi

aapt2 compile --dir src/main/res -o "$A/app.zip"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --stable-ids build/stable-ids.txt --java "$T/generated-sources/aapt" -o "$T/app.ap_" \
  "${links[@]}" -R "$A/app.zip" "${assets[@]}" "${extra[@]}"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.valrovan.asapcar
P

#!/bin/sh
# Android resource step, run by Maven (exec-maven-plugin, phase generate-sources) in the project basedir,
# after maven-dependency-plugin:copy has put every AAR into target/aar/.
#  1. unpack each AAR; its classes.jar (+ libs/*.jar) go straight into target/classes (compile + test class path)
#  2. patch res/ syntax (AARs + a copy of the app res) that Debian's aapt 1 cannot read
#  3. aapt 1: link app res + all AAR res against API 29 framework-res (+ a stub for android:lStar),
#     honouring src/main/res/values/public.xml; R.java for the library packages -> target/classes
#  4. write com/android/tools/test_config.properties for Robolectric
#  5. compile the stand-in device's packages (stubs/packages) into apks for the tests
set -eu
T=${1:-target}; X=$T/aar-x; GEN=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $X $GEN $T/res-app $T/android-ext; mkdir -p $X $GEN $T/classes $T/test-classes/com/android/tools $T/android-ext/res/values

# -- 1. unpack AARs (material + appcompat first: with several -S the leftmost definition of a resource wins)
S=""; PKGS=""
for f in $(ls $T/aar/material-*.aar $T/aar/appcompat-*.aar; ls $T/aar/*.aar); do
  d=$X/$(basename $f .aar)
  if [ -d $d ]; then continue; fi
  unzip -q -o $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -q -o $j -d $T/classes; fi; done
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  if [ -s $d/R.txt ]; then PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"; fi
done

# -- 2. aapt 1 compatibility (on copies): expand <macro> (material), <id> -> <item type="id">, no format= on
#       android: attrs, "N%" dimens as <item>, @id/ -> @+id/ (aapt 1 resolves ids in file order)
cp -r src/main/res $T/res-app
M=$(grep -l '<macro ' $X/*/res/values/values.xml || true)
grep -rlE '@macro/|<macro |<id |<attr format="[^"]*" name="android:|<dimen name="[^"]*">[^<]*%<|"@id/' $T/res-app $X/*/res | xargs -r perl -i -pe '
  BEGIN { for $f (split " ", "'"$M"'") { open F, $f; while (<F>) { $m{$1} = $2 if /<macro name="([^"]+)">([^<]*)<\/macro>/ } } }
  1 while s/\@macro\/(\w+)/$m{$1}/g;
  $_ = "" if /^\s*<macro /;
  s/<id name="([^"]+)"\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="android:/<attr name="android:/g;
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  s/"\@id\//"\@+id\//g;'

# -- 3a. framework-res is API 29; core's ColorStateListItem styleable needs android:lStar (API 31).
#        Give aapt a stub "android" package holding just that attr at its real id (android.R.attr.lStar).
echo '<manifest package="android"/>' > $T/android-ext/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $T/android-ext/res/values/public.xml
aapt package -f -x -M $T/android-ext/AndroidManifest.xml -S $T/android-ext/res -F $T/android-ext/android-ext.apk

# -- 3b. aapt 1 aborts ("First type is not attr!") unless attr is type 0x01, but our R.java has anim=0x7f01,
#        attr=0x7f03: link with the two swapped in public.xml, then swap back (apk: TypeIdSwap.java, R.java: sed)
SWAP='s/0x7f01/0x7fXX/g; s/0x7f03/0x7f01/g; s/0x7fXX/0x7f03/g'
sed -i "$SWAP" $T/res-app/values/public.xml
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 \
  -M src/main/AndroidManifest.xml -I $FW -I $T/android-ext/android-ext.apk \
  -S $T/res-app $S $(if [ -d src/main/assets ]; then echo -A src/main/assets; fi) \
  -J $GEN --extra-packages ${PKGS#:} -F $T/resources-swapped.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log >&2; exit 1; }
java TypeIdSwap.java $T/resources-swapped.ap_ $T/resources.ap_ 01 03
# the app's own R and androidx.recyclerview / androidx.swiperefreshlayout R are hand-written in src/main/java
rm -f $GEN/rk/android/app/notificationshortcuts/R.java $GEN/androidx/recyclerview/R.java $GEN/androidx/swiperefreshlayout/R.java
find $GEN -name R.java | xargs sed -i "$SWAP"
javac -nowarn -encoding UTF-8 --release 8 -d $T/classes $(find $GEN -name R.java)

# -- 4. Robolectric "build system API" config (binary resources)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=rk.android.app.notificationshortcuts
EOF

# -- 5. stand-in device (stubs/packages/PKG: a manifest and res/ each) -> one apk per package on the test class path,
#        installed into Robolectric's package manager by stubs/java/standin/StandIns.java; never part of the app
rm -rf $T/test-classes/standin-apks; mkdir -p $T/test-classes/standin-apks
for d in stubs/packages/*/; do
  aapt package -f -M $d/AndroidManifest.xml -S $d/res -I $FW -F $T/test-classes/standin-apks/$(basename $d).apk \
    >> $T/aapt.log 2>&1 || { cat $T/aapt.log >&2; exit 1; }
done

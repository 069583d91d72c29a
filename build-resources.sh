#!/usr/bin/env bash
# Run by Maven (generate-sources), after maven-dependency-plugin has copied the AAR dependencies to
# target/aars: puts their classes into target/classes, and links their resources with the app's by
# Debian's aapt2 into target/allbrand.ap_, the resource APK that Robolectric loads. The app's R is
# the first commit's R.java, whose ids are kept by a stable-ids file made from it; only the
# libraries' R classes are generated.
set -euo pipefail
cd "$(dirname "$0")"
T=target
GEN=$T/generated-sources/aapt
mkdir -p $T/classes $T/res $GEN
libs=()
packages=()
for aar in $T/aars/*.aar; do
    dir=$T/res/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $T/classes; fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir.zip"
        libs+=("$dir.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
awk '/static final class/{t=$5} /public static final int/{sub(/;/,"",$7); n=$5; if(t=="style") gsub(/_/,".",n); print "com.ralvavik.allbrand:" t "/" n " = " $7}' \
    src/main/java/com/ralvavik/allbrand/R.java > $T/res/stable-ids.txt
aapt2 link -o $T/allbrand.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay --stable-ids $T/res/stable-ids.txt \
    -A src/main/assets --java $GEN --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${libs[@]}" -R $T/res/app.zip
rm -f $GEN/com/ralvavik/allbrand/R.java

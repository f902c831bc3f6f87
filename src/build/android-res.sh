#!/usr/bin/env bash
# Build step run by Maven (exec plugin): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path, and makes R.java and resources.ap_ with
# Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
target=$1
rdir=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
unpack=$target/aar
mkdir -p "$unpack" "$target/classes" "$target/aar-test-classes" "$rdir"

unpack_classes() { # aar, destination of its classes
    local dir=$unpack/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
}

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    unpack_classes "$aar" "$target/classes"
    dir=$unpack/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
# Test-only AARs (androidx.test:monitor and the like): classes only, on the test class path.
for aar in "$target"/aars/test/*.aar; do
    if [ ! -f "$target/aars/main/$(basename "$aar")" ]; then
        unpack_classes "$aar" "$target/aar-test-classes"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

#!/usr/bin/env bash
# Compiles the given .kt files with kotlinc against the Java sources of the tree (read for their
# signatures only) and prints kotlinc's messages, as the build's kotlin-compile step does.
#   bash scripts/compile-kotlin.sh OUTDIR FILE.kt ...
# Needs target/classpath.txt (mvn generate-sources) and the kotlin-compiler in ~/.m2 (mvn
# process-sources fetches it).
set -euo pipefail
OUT="${1:?usage: compile-kotlin.sh OUTDIR FILE.kt ...}"; shift
M2=~/.m2/repository/org/jetbrains
CP=$(find "$M2" -name 'kotlin-compiler-1.9.25.jar' -o -name 'kotlin-stdlib-1.9.25.jar' \
  -o -name 'kotlin-script-runtime-1.9.25.jar' -o -name 'kotlin-reflect-1.6.10.jar' \
  -o -name 'kotlin-daemon-embeddable-1.9.25.jar' -o -name 'trove4j-*.jar' \
  -o -name 'kotlinx-coroutines-core-jvm-1.7.3.jar' -o -name 'annotations-13.0.jar' | paste -sd:)
exec 9>target/.android-build.lock
flock -s 9
java -cp "$CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -nowarn -d "$OUT" -cp "$(cat target/classpath.txt)" \
  -Xjava-source-roots=src/main/java,stubs/java,target/generated-sources/r "$@"

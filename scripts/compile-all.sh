#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/, the generated R classes), not only the compile
# set of pom.xml, and lists the errors by file, so that each part can see its own.
#   bash scripts/compile-all.sh OUTDIR [PATH-PREFIX ...]
# OUTDIR receives the class files and javac.log; nothing under target/ is written, so several
# runs can go at once. With PATH-PREFIXes (relative to a source root, e.g.
# com/cytatix/operator/biz/order), only the errors of files under them are printed in full.
# Needs target/classpath.txt and target/generated-sources/r, made by `mvn generate-sources`.
# The numbered copies (A.2.java) and the repeats in di/ stay out (README).
set -uo pipefail
OUT="${1:?usage: compile-all.sh OUTDIR [PATH-PREFIX ...]}"; shift
mkdir -p "$OUT/classes"
ROOTS=(src/main/java stubs/java stubs/api-server/java target/generated-sources/r)
find "${ROOTS[@]}" -name '*.java' ! -name '*.[0-9].java' ! -name '*.[0-9][0-9].java' \
  ! -path '*/com/cytatix/operator/di/*' 2>/dev/null > "$OUT/files.txt"
exec 9>target/.android-build.lock
flock -s 9
# The .kt files of the compile set (pom.xml's kotlin.sources) first, so that Java finds them.
KT=$(sed -n '/<kotlin.sources>/,/<\/kotlin.sources>/p' pom.xml | grep -o 'src/[^ <]*\.kt' || true)
mkdir -p "$OUT/kotlin"
if [ -n "$KT" ]; then
  bash scripts/compile-kotlin.sh "$OUT/kotlin" $KT > "$OUT/kotlin.log" 2>&1 || echo "kotlin failed: see $OUT/kotlin.log"
fi
javac -J-Xmx8g -d "$OUT/classes" -cp "$OUT/kotlin:$(cat target/classpath.txt)" -encoding UTF-8 -proc:none \
  -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -XDshould-stop.ifNoError=FLOW \
  @"$OUT/files.txt" > "$OUT/javac.log" 2>&1
flock -u 9
python3 - "$OUT/javac.log" "$@" <<'PY'
import re, sys, collections
log, prefixes = sys.argv[1], sys.argv[2:]
roots = ('src/main/java/', 'stubs/java/', 'stubs/api-server/java/', 'target/generated-sources/r/')
errs = collections.defaultdict(list)
cur = None
for line in open(log, encoding='utf-8', errors='replace'):
    m = re.match(r'^(\S+\.java):(\d+): error: (.*)', line)
    if m:
        path = m.group(1)
        for r in roots:
            if path.startswith(r): path = path[len(r):]
        cur = [path, m.group(2), m.group(3)]
        errs[path].append(cur)
    elif cur and re.match(r'^\s+(symbol|location):', line):
        cur[2] += '; ' + line.strip()
total = sum(len(v) for v in errs.values())
print(f'{total} errors in {len(errs)} files')
for path, v in sorted(errs.items(), key=lambda kv: -len(kv[1])):
    if not prefixes or any(path.startswith(p) for p in prefixes):
        if prefixes:
            for _, ln, msg in v: print(f'{path}:{ln}: {msg}')
        else:
            print(f'{len(v):5d} {path}')
PY

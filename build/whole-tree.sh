#!/usr/bin/env bash
# The whole tree, the left-out files included: kotlinc, then javac, over every file of src/main/java (with
# stubs/, less the tests' stand-ins in stubs/test, and the generated R), against the build's classpath. It
# never fails; it prints the errors left in each top folder (app/<x>, com/<maker>/<x>, ...), the figure every
# part works down.
#   build/whole-tree.sh                  the figures; the logs stay in target/whole/
#   build/whole-tree.sh --update-left-out  instead rewrites left-out.txt (build/left_out.py): the files that
#                                        compile now come off it; it names each file that was off the list
#                                        and goes on it (a new class that cannot compile yet).
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/whole
mvn -q -B generate-sources >/dev/null || { echo "generate-sources failed (aapt?)"; exit 1; }
mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
mvn -q -B -f build/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/target/kotlinc-cp.txt" >/dev/null
rm -rf "$out"; mkdir -p "$out/kotlin" "$out/java"
CP="target/classes:$(cat target/cp.txt)"
roots=(src/main/java target/generated-sources/r); [ -d stubs ] && roots+=(stubs)
JAVAC=(javac -J-Xmx8g -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW)

find "${roots[@]}" -name '*.java' -not -path 'stubs/test/*' 2>/dev/null | sort > "$out/java.txt"
if [ "${1:-}" != "--update-left-out" ]; then
java -Xmx8g -cp "$(cat target/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -Xnullability-annotations=@android.annotation:warn \
  -jvm-target 1.8 -nowarn -cp "$CP" -d "$out/kotlin" "${roots[@]}" > "$out/kotlinc.log" 2>&1
"${JAVAC[@]}" -cp "$out/kotlin:$CP" -d "$out/java" @"$out/java.txt" > "$out/javac.log" 2>&1

python3 - "$out" <<'PY'
import re, sys, collections
out = sys.argv[1]
count = collections.Counter(); files = collections.defaultdict(set)
for log in ('kotlinc.log', 'javac.log'):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'(?:src/main/java/)?((?:stubs/)?[^:\s]+\.(?:java|kt)):\d+(?::\d+)?: error:', line)
        if not m: continue
        p = m.group(1).split('/')
        key = '/'.join(p[:3] if p[0] == 'com' else p[:2]) if len(p) > 2 else p[0]
        count[key] += 1; files[key].add(m.group(1))
print(f'{"folder":40} {"errors":>8} {"files":>6}')
for k, n in sorted(count.items(), key=lambda kv: -kv[1]):
    print(f'{k:40} {n:>8} {len(files[k]):>6}')
print(f'{"total":40} {sum(count.values()):>8} {sum(len(v) for v in files.values()):>6}')
PY
fi

if [ "${1:-}" = "--update-left-out" ]; then
  python3 build/left_out.py "$out" "$CP" "$(cat target/kotlinc-cp.txt)" "${roots[@]:1}" || exit 1
fi
exit 0

#!/usr/bin/env bash
# The whole tree, the left-out files included: kotlinc, then javac, over every file of src/main/java (with
# stubs/ and the generated R), against the build's classpath. It never fails; it prints the errors left in
# each top folder (app/<x>, com/<maker>/<x>, ...), the figure every part works down.
#   build/whole-tree.sh                  the figures; the logs stay in target/whole/
#   build/whole-tree.sh --update-left-out  also rewrites left-out.txt: the Java files that compile now come
#                                        off it (javac over the files not left out plus those, repeated until
#                                        no error is left); the list only shrinks.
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

java -Xmx8g -cp "$(cat target/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -jvm-target 1.8 -nowarn -cp "$CP" -d "$out/kotlin" "${roots[@]}" > "$out/kotlinc.log" 2>&1
find "${roots[@]}" -name '*.java' 2>/dev/null | sort > "$out/java.txt"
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

if [ "${1:-}" = "--update-left-out" ]; then
  # Java files only: a Kotlin file comes off the list by hand once kotlinc takes it with the build.
  comm -23 <(sed -n 's#^src/main/java/##p' "$out/java.txt") <(grep -v '^#' left-out.txt | sort) | sed 's#^#src/main/java/#' > "$out/set.txt"
  grep -E '\.java$' left-out.txt | sed 's#^#src/main/java/#' >> "$out/set.txt"
  find "${roots[@]:1}" -name '*.java' >> "$out/set.txt"
  sort -u -o "$out/set.txt" "$out/set.txt"
  kt=$(grep -vE '\.java$' left-out.txt | grep -v '^#' | wc -l)
  while :; do
    rm -rf "$out/iter"; mkdir -p "$out/iter"
    "${JAVAC[@]}" -cp "$CP" -d "$out/iter" @"$out/set.txt" > "$out/iter.log" 2>&1
    grep -oE '^(src/main/java|stubs|target)/[^:]+\.java' "$out/iter.log" | sort -u > "$out/bad.txt"
    [ -s "$out/bad.txt" ] || break
    grep -qvE '^src/main/java/' "$out/bad.txt" && { echo "stubs/ or generated sources fail to compile:"; grep -vE '^src/main/java/' "$out/bad.txt"; exit 1; }
    comm -23 "$out/set.txt" "$out/bad.txt" > "$out/set2.txt"; mv "$out/set2.txt" "$out/set.txt"
  done
  { grep -vE '\.java$' left-out.txt; comm -23 <(grep -E '\.java$' left-out.txt | sort) <(sed -n 's#^src/main/java/##p' "$out/set.txt" | sort); } | sort > "$out/left-out.new"
  echo "left-out.txt: $(grep -c . left-out.txt) -> $(grep -c . "$out/left-out.new") files"
  cp "$out/left-out.new" left-out.txt
fi
exit 0

#!/usr/bin/env bash
# Stub shop server (runs beside the app; not part of it): compiles stubs/server/stub/*.java alone
# with javac against the test class path that Maven resolves, then starts the REST server and its
# MQTT broker on 127.0.0.1. It does not need the app to compile (mvn test-compile exec:java@stub-server
# does the same through the whole build). Settings go through as -D options, e.g.
#   bash stubs/server/run.sh -Dstub.api.port=18080 -Dstub.mqtt.port=11883 -Dstub.seed=stubs/server/seed.json
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/stub-server
mkdir -p "$out/classes"
mvn -B -q dependency:build-classpath -Dmdep.outputFile="$out/cp.txt" -Dmdep.includeScope=test
javac -encoding UTF-8 --release 17 -cp "$(cat "$out/cp.txt")" -d "$out/classes" stubs/server/stub/*.java
exec java -cp "$out/classes:$(cat "$out/cp.txt")" "$@" stub.ShopStubServer

#!/bin/bash
# Builds the app and runs the tests with the stand-in server up; stops the server afterwards.
cd "$(dirname "$0")/.." || exit 1
bash scripts/server.sh start || exit 1
mvn -B test "$@"
rc=$?
# the failing tests' traces last, where a CI log's tail shows them
[ $rc -ne 0 ] && grep -h -A25 "<<< \(ERROR\|FAILURE\)" target/surefire-reports/*.txt 2>/dev/null | tail -80
bash scripts/server.sh stop
exit $rc

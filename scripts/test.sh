#!/bin/bash
# Builds the app and runs the tests with the stand-in server up; stops the server afterwards.
cd "$(dirname "$0")/.." || exit 1
bash scripts/server.sh start || exit 1
mvn -B test "$@"
rc=$?
bash scripts/server.sh stop
exit $rc

#!/usr/bin/env bash
# Arranca el portal: crea la base si falta, levanta los servidores FTP y SMTP (stubs/) y sirve la
# aplicacion con Jetty en http://localhost:8080/ (Ctrl+C lo para todo).
set -e
cd "$(dirname "$0")"
bash crear-bd.sh
mvn -q test-compile
mvn -q exec:java &
trap 'kill $! 2>/dev/null' EXIT
mvn jetty:run "$@"

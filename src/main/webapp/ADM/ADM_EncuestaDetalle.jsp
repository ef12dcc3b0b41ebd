<%@ page contentType="text/html;charset=ISO-8859-1" import="empresas.entity.Encuesta" %>
<% Encuesta e = (Encuesta) request.getAttribute("objEncuesta"); %>
<html>
<head><title>Encuesta</title></head>
<body>
<h1>Encuesta</h1>
<% if (e == null) { %>
<p class="mensaje">No existe la encuesta.</p>
<% } else { %>
<table border="1">
    <tr><th>C&oacute;digo</th><td><%= e.getIntenccodigo() %></td></tr>
    <tr><th>Fecha</th><td><%= e.getVchencfecha() %></td></tr>
    <tr><th>Nombre</th><td><%= e.getVchencnombre() %></td></tr>
    <tr><th>Apellidos</th><td><%= e.getVchencapellido() %></td></tr>
    <tr><th>DNI</th><td><%= e.getVchencdni() %></td></tr>
    <tr><th>Edad</th><td><%= e.getVchencedad() %></td></tr>
    <tr><th>Sexo</th><td><%= e.getVchencsexo() %></td></tr>
    <tr><th>Ocupaci&oacute;n</th><td><%= e.getVchencocupacion() %></td></tr>
    <tr><th>Correo</th><td><%= e.getVchenccorreo() %></td></tr>
    <tr><th>Pregunta 1</th><td><%= e.getVchencpreg1rpta() %> <%= e.getVchencpreg1rptaotro() %></td></tr>
    <tr><th>Pregunta 2</th><td><%= e.getVchencpreg2rpta() %></td></tr>
    <tr><th>Pregunta 3</th><td><%= e.getVchencpreg3rpta() %></td></tr>
    <tr><th>Pregunta 4</th><td><%= e.getVchencpreg4rpta() %> <%= e.getVchencpreg4rptacual() %></td></tr>
    <tr><th>Pregunta 5</th><td><%= e.getVchencpreg5rpta() %> <%= e.getVchencpreg5rptacual() %></td></tr>
    <tr><th>Pregunta 6</th><td><%= e.getVchencpreg6rpta() %></td></tr>
    <tr><th>Pregunta 7</th><td><%= e.getVchencpreg7rpta() %> <%= e.getVchencpreg7rptacual() %></td></tr>
    <tr><th>Estado</th><td><%= e.getIntencestado() == 1 ? "Activo" : "Inactivo" %></td></tr>
</table>
<% } %>
<p><a href="EncuestaServlet?opcion=query&pagina=0">Volver</a></p>
</body>
</html>
